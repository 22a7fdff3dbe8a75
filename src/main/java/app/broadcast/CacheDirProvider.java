package app.broadcast;

import android.content.Context;

import java.io.File;

import app.storage.assets.AssetLoader;
import engine.DirResolver;

public final class CacheDirProvider implements AssetLoader.DirProvider {
    public static final CacheDirProvider INSTANCE = new CacheDirProvider();

    @Override
    public final File getDir(Context context, String subDir) {
        return DirResolver.getDir(context, subDir);
    }

    private CacheDirProvider() {

    }
}
