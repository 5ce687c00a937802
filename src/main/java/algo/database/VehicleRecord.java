/*
 * Holds the twelve registration details of one vehicle plus its row id, and lets a whole record
 * travel between Android components as a Parcelable. The public constructor fills only the details
 * and leaves id at the int default; setId attaches a stored id afterwards. writeToParcel and the
 * Parcel constructor move every field, id included, in one fixed order. A new field must go into
 * both at the same position, or every later field is read shifted.
 */
package algo.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of Vehicle_table. id is 0 until the row is stored; the insert turns 0 into a new
 * autoincrement id.
 */
public class VehicleRecord implements Parcelable {

    /**
     * Not a constructor argument, so a record built from lookup results keeps 0 until setId is
     * called or it is rebuilt from a Parcel.
     */
    private int id;
    private String regNo;
    private String chassisNo;
    private String engineNo;
    private String fitUpto;
    private String fuelType;
    private String insuranceUpto;
    private String makerName;
    private String ownerName;
    private String regDate;
    private String rtoName;
    private String vehicleClass;
    private String fuelNorms;

    /**
     * All twelve parameters are Strings, so two swapped arguments still compile;
     * SavedSearchesTest.rec passes them in exactly this order.
     */
    public VehicleRecord(String regNo, String chassisNo, String engineNo, String fitUpto, String fuelType,
                         String insuranceUpto, String makerName, String ownerName, String regDate,
                         String rtoName, String vehicleClass, String fuelNorms) {
        this.regNo = regNo;
        this.chassisNo = chassisNo;
        this.engineNo = engineNo;
        this.fitUpto = fitUpto;
        this.fuelType = fuelType;
        this.insuranceUpto = insuranceUpto;
        this.makerName = makerName;
        this.ownerName = ownerName;
        this.regDate = regDate;
        this.rtoName = rtoName;
        this.vehicleClass = vehicleClass;
        this.fuelNorms = fuelNorms;
    }

    /**
     * Reads id first, then the strings in writeToParcel's order; a field written as null comes
     * back as null.
     */
    protected VehicleRecord(Parcel in) {
        id = in.readInt();
        regNo = in.readString();
        chassisNo = in.readString();
        engineNo = in.readString();
        fitUpto = in.readString();
        fuelType = in.readString();
        insuranceUpto = in.readString();
        makerName = in.readString();
        ownerName = in.readString();
        regDate = in.readString();
        rtoName = in.readString();
        vehicleClass = in.readString();
        fuelNorms = in.readString();
    }

    /**
     * Android looks this field up by its name CREATOR when it rebuilds a record, for instance from
     * a list extra of an Intent.
     */
    public static final Creator<VehicleRecord> CREATOR = new Creator<VehicleRecord>() {
        @Override
        public VehicleRecord createFromParcel(Parcel in) {
            return new VehicleRecord(in);
        }

        @Override
        public VehicleRecord[] newArray(int size) {
            return new VehicleRecord[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * The only setter, so every detail is fixed at construction and only the id can change later.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public String getMakerName() {
        return makerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRtoName() {
        return rtoName;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them back.
        dest.writeInt(id);
        dest.writeString(regNo);
        dest.writeString(chassisNo);
        dest.writeString(engineNo);
        dest.writeString(fitUpto);
        dest.writeString(fuelType);
        dest.writeString(insuranceUpto);
        dest.writeString(makerName);
        dest.writeString(ownerName);
        dest.writeString(regDate);
        dest.writeString(rtoName);
        dest.writeString(vehicleClass);
        dest.writeString(fuelNorms);
    }
}
