package algo.database;

import android.content.Context;

import app.dao.VehicleDao;

import c.o.e_2;

/**
 * Abstract database class; the concrete subclass supplies the schema and the VehicleDao.
 */
public abstract class AppDatabase extends e_2 {

    private static AppDatabase instance;
    private static String databaseName="VEHICLE_DATABASE";

    public abstract VehicleDao vehicleDao();


    /**
     * Builds one shared instance named by databaseName on the first call; later calls return that
     * instance whatever context they pass.
     */
    public static AppDatabase getInstance(Context context){
        if (instance==null){
           instance= (AppDatabase) c.o.d_2.a(context,AppDatabase.class,databaseName)
                    .a()
                   .c()
                    .b();
        }
        return instance;
    }
}
