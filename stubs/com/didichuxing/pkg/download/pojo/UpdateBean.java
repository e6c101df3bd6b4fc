// Stands in for the offline-package download SDK (vendor, not on Maven Central): the update answer's package entries.
package com.didichuxing.pkg.download.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateBean {

    public static class PkgsBean implements Parcelable {
        public String key = "";
        public String type;
        public String version;
        public String url;
        public String md5;

        public PkgsBean() {
        }

        protected PkgsBean(Parcel in) {
            key = in.readString();
            type = in.readString();
            version = in.readString();
            url = in.readString();
            md5 = in.readString();
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(type);
            dest.writeString(version);
            dest.writeString(url);
            dest.writeString(md5);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PkgsBean> CREATOR = new Creator<PkgsBean>() {
            @Override
            public PkgsBean createFromParcel(Parcel in) {
                return new PkgsBean(in);
            }

            @Override
            public PkgsBean[] newArray(int size) {
                return new PkgsBean[size];
            }
        };

        @Override
        public String toString() {
            return "PkgsBean{key=" + key + ", type=" + type + ", version=" + version + "}";
        }
    }
}
