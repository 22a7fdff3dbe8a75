/*
 * Wires a RewardRepository from the application context, client provider and client module, and
 * can wrap it in a ViewModelFactory.
 */
package app.net.factory;

import android.content.Context;

import app.net.callback.RewardRepository;
import app.core.api.client.callback.factory.ClientModule;
import app.core.api.client.callback.provider.ClientProvider;
import app.viewmodel.ViewModelFactory;

public final class ApiFactory {

    public static final ApiFactory INSTANCE = new ApiFactory();

    public final RewardRepository createApi(Context context) {
        // Using the application context means that any Activity passed in is not held by the
        // repository or client module.
        return RewardRepository.store.create(context.getApplicationContext(), ClientProvider.INSTANCE.get(), ClientModule.INSTANCE.create(context.getApplicationContext()));
    }

    public final ViewModelFactory newLoader(Context context) {
        // Each call builds a fresh repository through createApi.
        return new ViewModelFactory(createApi(context));
    }

}
