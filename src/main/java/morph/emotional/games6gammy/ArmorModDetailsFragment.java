/*
 * Shows one ArmorModItemModel in full, with a back button, a status toggle and an install button.
 * The model arrives through the constructor and is also put in the arguments, so it can be
 * restored after the framework recreates the fragment. Once storage permissions are granted, the
 * install button takes two presses. The first shows the downloading text for two seconds and then
 * the install text. A press while install is shown copies assets bond/ plus amfn to the app's
 * external files folder on a background thread and offers the copy to another app to open.
 */
package morph.emotional.games6gammy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ArmorModDetailsFragment extends Fragment {
    private ArmorModItemModel detailsObject;
    private ImageView kartino4ka, nazad_knopo4ka, like_knopo4ka;
    private TextView nazvanie, opisanie;
    Button ustanoviteKnopo4ka;
    private Baza baza;

    public ArmorModDetailsFragment(ArmorModItemModel details) {
        this.detailsObject = details;
        Bundle arguments = new Bundle();
        // A Bundle needs a Serializable value here, which ArmorModItemModel is; the key details is
        // read back in onCreateView.
        arguments.putSerializable("details", details);
        setArguments(arguments);
    }

    /**
     * The framework recreates fragments through this constructor; onCreateView then takes the
     * model back from the arguments.
     */
    public ArmorModDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_armor_mod_details, container, false);
        kartino4ka = fragView.findViewById(R.id.kartino4ka);
        nazad_knopo4ka = fragView.findViewById(R.id.nazad_knopo4ka);
        like_knopo4ka = fragView.findViewById(R.id.like_knopo4ka);
        nazvanie = fragView.findViewById(R.id.nazvanie);
        opisanie = fragView.findViewById(R.id.opisanie);
        ustanoviteKnopo4ka = fragView.findViewById(R.id.ustanovit_knopo4ka);
        baza = Baza.getDatabase(getContext());
        // Null only when the no-argument constructor was used, as on recreation; the arguments
        // then supply the model.
        if (detailsObject == null) {
            detailsObject = (ArmorModItemModel) getArguments().getSerializable("details");
        }
        zapolnitPol9();
        handleButtonEvents();

        // The request goes through the hosting activity with request code 1337; the view is still
        // returned, and each install press asks again until both permissions are granted.
        if (!proveritPermissions()) {
            zaprositPermissions();
        }
        return fragView;
    }

    private void handleButtonEvents() {
        // Pops the back stack entry that the adapters added, removing this screen at once.
        nazad_knopo4ka.setOnClickListener(v -> {
            ((AppCompatActivity) getContext()).getSupportFragmentManager().popBackStackImmediate();
        });

        like_knopo4ka.setOnClickListener(v -> {
            // Unlike the list adapters, any status that is not 0 is reset to 0 here.
            if (detailsObject.getStatus() == 0) {
                detailsObject.setStatus(1);
                baza.getDML().obnovitStatus(detailsObject);
                Glide.with(getContext()).load(R.drawable.qqqq).into(like_knopo4ka);
            } else {
                detailsObject.setStatus(0);
                baza.getDML().obnovitStatus(detailsObject);
                Glide.with(getContext()).load(R.drawable.llll).into(like_knopo4ka);
            }
        });

        ustanoviteKnopo4ka.setOnClickListener(view -> {
            if (proveritPermissions()) {
                // Runs only when the text is neither downloading nor install, such as the label
                // the layout starts with, so presses during the two-second wait do nothing. On
                // that first press the check below already sees downloading, so no copy starts.
                if (!ustanoviteKnopo4ka.getText().toString().equals(getResources().getString(R.string.downloading)) && !ustanoviteKnopo4ka.getText().toString().equals(getResources().getString(R.string.install))) {
                    ustanoviteKnopo4ka.setText(getResources().getString(R.string.downloading));

                    // Two seconds in total; onTick is empty, so only onFinish matters.
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            // The button resolves the text itself, so this also works after the
                            // user has left the screen.
                            ustanoviteKnopo4ka.setText(R.string.install);
                        }
                    }.start();
                }

                if (ustanoviteKnopo4ka.getText().toString().equals(getResources().getString(R.string.install))) {
                    // AsyncTask.execute runs the copy on the shared serial background executor,
                    // keeping file I/O off the UI thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            ustanovitPack();
                        }
                    });
                }
            } else {
                zaprositPermissions();
            }
        });
    }

    final void ustanovitPack() {
        // The copy is named after amfn and placed in the app-specific external files folder.
        File f = new File(getContext().getExternalFilesDir(null), detailsObject.getAmfn());

        // FileOutputStream below creates the file as well, so a failed createNewFile is only
        // logged.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            InputStream input = getContext().getAssets().open("bond/" + detailsObject.getAmfn());
            OutputStream output = new FileOutputStream(f);
            // The buffer is sized from available(), and the loop writes each chunk it reads until
            // read reports no more bytes.
            byte[] bytes = new byte[input.available()];
            int read;
            while ((read = input.read(bytes)) > 0) {
                output.write(bytes, 0, read);
            }

            input.close();
            // Flushed and closed before another app is asked to open the file, so that app sees
            // the whole copy.
            output.flush();
            output.close();

            try {
                // The authority is the package name plus .armor and must match a FileProvider
                // entry whose paths cover the external files folder; otherwise getUriForFile
                // throws and the fallback below runs.
                Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".armor", f);
                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                // NO_HISTORY keeps the viewer off the back stack, and the read grant lets the
                // receiving app open the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception e) {
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void zapolnitPol9() {
        nazvanie.setText(detailsObject.getAmt());
        opisanie.setText(detailsObject.getAmd());
        Glide.with(getActivity()).load("file:///android_asset/dish/" + detailsObject.getAmin()).into(kartino4ka);

        // Status 1 shows qqqq and everything else shows llll; for 0 and 1 this agrees with the
        // adapters.
        if (detailsObject.getStatus() == 1) {
            Glide.with(getContext()).load(R.drawable.qqqq).into(like_knopo4ka);
        } else {
            Glide.with(getContext()).load(R.drawable.llll).into(like_knopo4ka);
        }
    }

    private void zaprositPermissions() {
        ActivityCompat.requestPermissions(getActivity(), Utils.PERMISSIONS_ARRAY, 1337);
    }

    private boolean proveritPermissions() {
        // Both storage permissions must be granted; either one alone returns false.
        return ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
