package wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telbezo.cdhorcts.R;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.bridge.mine.bean.Currency;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import java.util.List;
import java.util.Locale;

import app.account.ui.AccountService;
import app.net.factory.ApiFactory;
import app.paste.api.service.ServiceLocator;
import app.wallet.WalletViewModel;
import app.wallet.WithdrawState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The wallet: cash and coin balance, and the withdraw levels the server offers. */
public final class WalletFragment extends Fragment {
    /** Set by a host activity: what the back button does (the button is hidden without it). */
    public Function0<Unit> onBack;

    public WalletViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallet_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View back = view.findViewById(R.id.wallet_back);
        back.setVisibility(onBack != null ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> {
            if (onBack != null) {
                onBack.invoke();
            }
        });
        viewModel = new ViewModelProvider(this, ApiFactory.INSTANCE.newLoader(requireContext())).get(WalletViewModel.class);
        viewModel.getWithdrawState().observe(getViewLifecycleOwner(), this::render);
        viewModel.loadRedPackageData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
    }

    public void loadBalance() {
        ServiceLocator.instance.get(AccountService.class).loadAccountInfo(true, new Function1<AccountInfo, Unit>() {
            @Override
            public Unit invoke(AccountInfo info) {
                View view = getView();
                if (view == null || info == null) {
                    return Unit.INSTANCE;
                }
                Currency cash = info.getBalance();
                Currency gold = info.getGold();
                ((TextView) view.findViewById(R.id.wallet_cash)).setText(getString(R.string.wallet_cash, yuan(cash != null ? cash.getUseful() : 0)));
                ((TextView) view.findViewById(R.id.wallet_coins)).setText(getString(R.string.wallet_coins, gold != null ? gold.getUseful() : 0));
                return Unit.INSTANCE;
            }
        });
    }

    public void render(WithdrawState state) {
        View view = getView();
        if (view == null) {
            return;
        }
        TextView status = view.findViewById(R.id.wallet_status);
        LinearLayout levels = view.findViewById(R.id.wallet_levels);
        if (state instanceof WithdrawState.Success) {
            status.setText("");
            levels.removeAllViews();
            WithdrawEntity entity = ((WithdrawState.Success) state).getRedPackageInfo();
            List<WithdrawBean> daily = entity.getStatus() != null ? entity.getStatus().getWithdrawInfo().getDaily() : null;
            if (daily == null) {
                return;
            }
            for (WithdrawBean bean : daily) {
                Button button = new Button(requireContext());
                button.setText(getString(R.string.wallet_level, yuan(bean.getLevel()), bean.getDesc()));
                button.setOnClickListener(v -> withdraw(bean));
                levels.addView(button);
            }
        } else if (state instanceof WithdrawState.Failure) {
            status.setText(R.string.wallet_failed);
        } else {
            status.setText(R.string.wallet_loading);
        }
    }

    public void withdraw(WithdrawBean bean) {
        ServiceLocator.instance.get(AccountService.class).submitPayment(requireContext(), bean.getLevel_id(), 1, bean.getLevel() / 100.0, "", new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean done) {
                if (done != null && done && getView() != null) {
                    loadBalance();
                    viewModel.loadRedPackageData();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** An amount in fen as yuan. */
    public static String yuan(int fen) {
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }
}
