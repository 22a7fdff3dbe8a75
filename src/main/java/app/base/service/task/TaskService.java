package app.base.service.task;

import android.content.Context;

import app.paste.api.service.SdkModule;

/**
 * The reward-task service the sign-in dialog fetches from the registry: whether a boost task is on
 * offer, and whether a reward may be claimed now.
 */
public interface TaskService extends SdkModule {

    boolean isBoostAvailable();

    boolean canClaim(Context context);
}
