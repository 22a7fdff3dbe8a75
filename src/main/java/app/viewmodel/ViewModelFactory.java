/*
 * Builds view models for the lifecycle provider. It creates the requested class through its
 * no-argument constructor, then hands it the repository given to this factory. Only subclasses of
 * BaseViewModel are accepted.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.net.callback.RewardRepository;
import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates [BaseViewModel] with the [RewardRepository].
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

  /**
   * One repository instance is shared by every view model this factory creates.
   */
  public final RewardRepository liveData;

  public ViewModelFactory(@NonNull RewardRepository liveData) {
    super();
    Intrinsics.checkNotNullParameter(liveData, StringDecoder.decode(""));
    this.liveData = liveData;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> viewModelClass) {
    Intrinsics.checkNotNullParameter(viewModelClass, StringDecoder.decode(""));
    T viewModel;
    try {
      // This needs an accessible no-argument constructor. InstantiationException and
      // IllegalAccessException are rethrown unchanged rather than wrapped.
      viewModel = (T)viewModelClass.newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
      throw sneakyThrow(e);
    }
    // Any other ViewModel type has already been created when it is rejected here.
    if (viewModel instanceof BaseViewModel) {
      ((BaseViewModel) viewModel).assignRepository(this.liveData);
      return viewModel;
    } else {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
  }

  // Rethrows a checked exception without wrapping it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
