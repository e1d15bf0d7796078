/*
 * Holds the single Room database for the package, gives access to the DML data-access object, and
 * builds the instance on first request from the application context so it is not bound to one
 * activity.
 */
package morph.emotional.games6gammy;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class Baza extends RoomDatabase {

    public abstract DML getDML();
    /**
     * Volatile so the unlocked first check in getDatabase sees a fully built instance.
     */
    private static volatile Baza INSTANCE;

    // odin ekzemplyar bazy na vse prilozhenie (double-checked locking)
    static Baza getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (Baza.class) {
                if (INSTANCE == null) {
                    // create database here
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), Baza.class, "baza")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }
}
