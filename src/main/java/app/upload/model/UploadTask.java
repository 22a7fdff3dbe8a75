package app.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.storage.ReflectUtil;

/** What the report sender needs to know about one upload: the app's identity and the report, if any. */
public class UploadTask implements Parcelable {
    public String token;
    public String mimeType;
    public String category;
    public String platform;
    public String version;
    public String fileName;
    public String label;
    /** The report of the crash just handled; null when only pending reports are to be sent. */
    public ReflectUtil source;

    public UploadTask() {
    }

    protected UploadTask(Parcel in) {
        token = in.readString();
        mimeType = in.readString();
        category = in.readString();
        platform = in.readString();
        version = in.readString();
        fileName = in.readString();
        label = in.readString();
        source = in.readParcelable(ReflectUtil.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(mimeType);
        dest.writeString(category);
        dest.writeString(platform);
        dest.writeString(version);
        dest.writeString(fileName);
        dest.writeString(label);
        dest.writeParcelable(source, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadTask> CREATOR = new Creator<UploadTask>() {
        @Override
        public UploadTask createFromParcel(Parcel in) {
            return new UploadTask(in);
        }

        @Override
        public UploadTask[] newArray(int size) {
            return new UploadTask[size];
        }
    };
}
