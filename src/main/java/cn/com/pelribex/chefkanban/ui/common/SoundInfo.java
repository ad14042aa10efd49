/*
 * A Parcelable holder for a sound type and a volume. It has no accessors, so both ints travel only
 * through parceling.
 */
package cn.com.pelribex.chefkanban.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 响铃设置
 */

public class SoundInfo implements Parcelable{
    //音量
    private int soundType;
    private int volume ;


    public SoundInfo() {
    }


    public static final Creator<SoundInfo> CREATOR = new Creator<SoundInfo>() {
        @Override
        public SoundInfo createFromParcel(Parcel in) {
            return new SoundInfo(in);
        }

        @Override
        public SoundInfo[] newArray(int size) {
            return new SoundInfo[size];
        }
    };

    /**
     * Reads soundType and then volume, the same order writeToParcel writes them; changing one
     * order without the other swaps the two values.
     */
    protected SoundInfo(Parcel in) {
        this.soundType=in.readInt();
        this.volume=in.readInt();


    }
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only two ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(soundType);
        dest.writeInt(volume);
    }
}
