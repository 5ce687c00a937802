/*
 * Static front over RtoPreferences for a level (default 2), a write-only title and a vehicle
 * number, stored under the key celibrity; setContext must be called before any other method, since
 * every method uses that context.
 */
package algo.utils;

import android.content.Context;

public class AppSettings {

    private static Context appContext;

    public static void setContext(Context context){
        appContext=context;
    }

    public static void setLevel(int i){
       RtoPreferences.putInt(appContext,"level",i);
    }


    public static int getLevel(){
        int level=RtoPreferences.getInt(appContext,"level",2);
        return level;
    }



    public static void setTitle(int i){
   RtoPreferences.putInt(appContext,"title",i);
    }


    public static void setVehicleNumber(String number){
RtoPreferences.putString(appContext,"celibrity", number);

    }

    public static String getVehicleNumber(){
        String number=RtoPreferences.getString(appContext,"celibrity","MH04GM9660");
        return number;
    }

}
