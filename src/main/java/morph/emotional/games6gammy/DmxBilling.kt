/*
 * Shows a purchase screen inside a Bargain activity. Its buy button starts a billing flow with the
 * activity's skuDet, or passes the click back to the activity when skuDet is null. Two links open
 * in a viewer app, and a bundled video loops while the screen is resumed. The activity fills in
 * the price through the two setText methods.
 */
package morph.emotional.games6gammy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import morph.emotional.games6gammy.databinding.DmxBillingBinding

class DmxBilling : Fragment() {

    private lateinit var binding: DmxBillingBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is only set here, so calling either setText method before the view
        // exists throws.
        binding = DmxBillingBinding.inflate(inflater)
        return binding.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAllActions()


        binding.privat.setOnClickListener {
            val link = Uri.parse(getString(R.string.privacyLink))
            val intent = Intent(Intent.ACTION_VIEW, link)
            startActivity(intent)
        }

        binding.termk.setOnClickListener {
            val link = Uri.parse(getString(R.string.terms))
            val intent = Intent(Intent.ACTION_VIEW, link)
            startActivity(intent)
        }


    }

    private fun setupAllActions() {

        binding.dmxButtnTxt.setOnClickListener {

           // A host other than Bargain makes this cast throw ClassCastException.
           if ((activity as Bargain).skuDet!=null) {

               (activity as Bargain).billing.launchBillingFlow(
                   this@DmxBilling.activity as Bargain,
                   BillingFlowParams.newBuilder()
                       .setSkuDetails((activity as Bargain).skuDet!!).build()
               )
           } else {
               (activity as Bargain).handleBillClickFromFragment()
           }
        }



    }

    override fun onResume() {
        super.onResume()
        val videoView: VideoView = binding.lolvidos
        val path = "android.resource://" + activity?.packageName + "/" + R.raw.adjacent
        videoView.setVideoURI(Uri.parse(path))
        videoView.setOnPreparedListener{
            // Looping is set once the player is prepared, so the video restarts when it ends.
            it?.isLooping = true

        }
        videoView.start()
    }

    fun setTextFromActivity(sku: SkuDetails) {
        // The price goes between two strings here. The String variant below appends its value with
        // no closing string.
        binding.textPart1.text = getString(R.string.fullTextOne) + sku.price + getString(R.string.fullTextOneEnd)
        binding.textPart2.text = getString(R.string.fullTextTwo) + sku.price
        binding.textTitle.text = getString(R.string.titleText) + sku.price
    }

    fun setTextFromActivityL(sku: String) {
        binding.textPart1.text = getString(R.string.fullTextOne) + sku
        binding.textPart2.text = getString(R.string.fullTextTwo) + sku
        binding.textTitle.text = getString(R.string.titleText) + sku
    }





}
