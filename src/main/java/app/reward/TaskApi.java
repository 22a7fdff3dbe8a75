package app.reward;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.TaskInfoEntity;

import u131ud6.ueeud6.uc6ue7uc6uee;
import u131ud6.ueeud6.ueeue7_2;
import u131ud6.ueeud6ud6ue7uc6ud6uc6ue7;

/**
 * One request for the promotion home task info, with all of its parameters passed in one map.
 */
public interface TaskApi {
    @ueeue7_2("/promotion/home")
    ueeud6ud6ue7uc6ud6uc6ue7<Result<TaskInfoEntity>> fetchPromotionHome(
            @uc6ue7uc6uee ArrayMap<String, Object> params);
}
