package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbezo.cdhorcts.R;
import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.TaskInfoEntity;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.coin.money.MoneyTaskUtils;
import app.home.HomeActivity;
import app.net.callback.RewardRepository;
import app.sdk.common.task.StringIds;
import app.stepcount.service.StepCountManager;
import app.viewmodel.ViewModelFactory;
import com.weldeza.stepcount.stepcounter.IStepCounterInterface;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.BusinessRoutes;
import standin.server.StandInServer;

/** J12: the earn tab shows the steps counted and the coins, cash and sign-in days of the task info the stand-in server answers. */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    private static String post(OkHttpClient http, String url, String taskId) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("uid", "earn");
        if (taskId != null) {
            form.add("taskId", taskId);
        }
        try (Response response = http.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void earnTabShowsTheServersCoinsAndSignDays() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        StandInServer.start(url);
        OkHttpClient http = new OkHttpClient();
        // signed in three days running: 100 + 200 + 300 coins
        for (int daysAgo = 2; daysAgo >= 0; daysAgo--) {
            BusinessRoutes.today = LocalDate.now().minusDays(daysAgo);
            post(http, url + "promotion/task/submit", "sign");
        }
        BusinessRoutes.today = null;
        Result<TaskInfoEntity> home = new Gson().fromJson(post(http, url + "promotion/home", null),
                new TypeToken<Result<TaskInfoEntity>>() { }.getType());

        // the step service's counter: 1234 steps
        StepCountManager.setStepCounterService(new IStepCounterInterface.StepCounterStub() {
            @Override
            public int getStepCount() {
                return 1234;
            }
        });
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignInFragment fragment = (SignInFragment) homeScreen.getSupportFragmentManager().getFragments().get(0);
        // The tab's own request stops at RequestGate.isOffline (a hidden system service, see README), so the
        // server's answer goes where that request hands it on (LoadHomeInfoCoroutine).
        MoneyTaskUtils.buildTaskKey(home.getData());
        fragment.getViewModel().taskInfo.setValue(home.getData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(String.valueOf(StepCountManager.INSTANCE.getSteps()), text(fragment, StringIds.tv_step_count));
        assertTrue(StepCountManager.INSTANCE.getSteps() >= 1234);
        assertEquals("余额:600 金币", text(fragment, StringIds.tv_coin_balance));
        assertEquals("0.06 元", text(fragment, StringIds.tv_cash));
        assertEquals("已领取", text(fragment, StringIds.tv_grid_num3));
        assertEquals("第4天", text(fragment, StringIds.tv_grid_num4));
    }

    /** When its screen goes, the view model's open requests are cancelled (RewardRepository.onAppExit). */
    @Test
    public void clearingTheViewModelCancelsItsRequests() {
        boolean[] exited = {false};
        RewardRepository repository = new RewardRepository(RuntimeEnvironment.getApplication(), null) {
            @Override
            public void onAppExit() {
                exited[0] = true;
            }
        };
        ViewModelStore store = new ViewModelStore();
        new ViewModelProvider(store, new ViewModelFactory(repository)).get(TaskViewModel.class);
        store.clear();
        assertTrue(exited[0]);
    }

    private static String text(SignInFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }
}
