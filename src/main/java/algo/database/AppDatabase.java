/*
 * Keeps one lazily built Room database named by databaseName and hands out its vehicle DAO;
 * queries may run on the main thread, and a schema version change drops the old data instead of
 * migrating it.
 */
package algo.database;

import android.content.Context;

import app.dao.VehicleDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;
    private static String databaseName="VEHICLE_DATABASE";

    public abstract VehicleDao vehicleDao();


    public static AppDatabase getInstance(Context context){
        if (instance==null){
           instance= Room.databaseBuilder(context,AppDatabase.class,databaseName)
                    .allowMainThreadQueries()
                   .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
