package web;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that looks its views up by id through findCachedView; subclasses keep the cache.
 */
public abstract class CachedViewHost extends AppCompatActivity {
    public abstract View findCachedView(int id);
}
