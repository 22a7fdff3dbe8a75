package crashlog.filter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.strings.StringDecoder;

import java.io.InputStream;

public class TagFilter implements LogFilter {
    @Override
    public boolean accept(@NonNull InputStream inputStream, @Nullable String library) {
        return true;
    }

    @Override
    public boolean isReportable(@NonNull ReportTags reportTags) {
        Log.w(   StringDecoder.decode(""),   StringDecoder.decode("")+reportTags);
        for(String tag: reportTags.getTags()) {
            if(tag.equals(StringDecoder.decode(""))) {
                return true;
            }

            if(tag.equals(StringDecoder.decode(""))) {
                return true;
            }

            if(tag.equals(StringDecoder.decode(""))) {
                return true;
            }

            if(tag.equals(StringDecoder.decode(""))) {
                return true;
            }

            if(tag.equals(StringDecoder.decode(""))) {
                return true;
            }

            if(tag.equals(StringDecoder.decode(""))) {
                return true;
            }

            if(tag.equals(StringDecoder.decode(""))) {
                return true;
            }
        }

        return false;
    }
}
