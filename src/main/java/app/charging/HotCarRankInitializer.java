/*
 * Runs as the coroutine body that fills the hot car rank screen once. create and invoke each build
 * a fresh instance bound to the same activity, and invokeSuspend runs the whole body without
 * suspending. The body parses a fixed JSON ranking of ten cars into a HotCarRank with Gson. It
 * appends ten drawable ids to the activity's colorOption adapter and hands the adapter the rank
 * list. Then it sets that adapter on the activity's RecyclerView. Either field may be null, and
 * its step is then skipped.
 */
package app.charging;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.brilaria.template.chargingmaps.ui.HotCarRankActivity;

import app.resources.DrawableIds;

// Coroutine body that fills the hot car rank adapter and attaches it to the list
@DebugMetadata(c = "org.brilaria.template.chargingmaps.ui.HotCarRankActivity$initRecyclerView$1", f = "HotCarRankActivity.kt", l = {}, m = "invokeSuspend")
public final class HotCarRankInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HotCarRankActivity activity;

   public HotCarRankInitializer(HotCarRankActivity activity, Continuation<? super HotCarRankInitializer> continuation) {
      // Arity 2 matches the Function2 this lambda implements.
      super(2, (Continuation) continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a new instance for each start so coroutine state is never shared between runs.
      return (Continuation) new HotCarRankInitializer(this.activity, (Continuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Starts the body directly with Unit as the resume value.
      return new HotCarRankInitializer(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The body has no suspension points, so the suspended marker is never returned.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      // The parsed rank is handed to the adapter below, beside one picture an entry.
      HotCarRank rank = new Gson().fromJson("{\n  \"list\": [\n    {\n      \"carName\": \"特斯拉\",\n      \"carType\": \"2022款 Model 3 后轮驱动版\"\n    },\n    {\n      \"carName\": \"特斯拉\",\n      \"carType\": \"2022款 Model Y 后轮驱动版\"\n    },\n    {\n      \"carName\": \"比亚迪\",\n      \"carType\": \"2021款 宋PLUS新能源 DM-i 110KM 旗舰PLUS\"\n    },\n    {\n      \"carName\": \"特斯拉\",\n      \"carType\": \"2022款 Model Y 改款 后轮驱动版\"\n    },\n    {\n      \"carName\": \"比亚迪\",\n      \"carType\": \"2021款 海豚 405km 自由版\"\n    },\n    {\n      \"carName\": \"东风日产\",\n      \"carType\": \"2022款 轩逸 经典 1.6XE CVT舒适版\"\n    },\n    {\n      \"carName\": \"东风日产\",\n      \"carType\": \"2022款 轩逸 1.6L XL CVT悦享版\"\n    },\n    {\n      \"carName\": \"理想汽车\",\n      \"carType\": \"2022款 理想L9 L9 Max版\"\n    },\n    {\n      \"carName\": \"东风日产\",\n      \"carType\": \"2021款 天籁 2.0L XL 舒适版\"\n    },\n    {\n      \"carName\": \"上汽大众\",\n      \"carType\": \"2022款 朗逸 1.5L 自动风尚版\"\n    }\n  ]\n}", HotCarRank.class);
      ColorOption adapter = this.activity.colorOption;
      if (adapter != null) {
         // the parsed rank is required before the adapter is filled
         if (rank == null) {
            // A missing rank throws a NullPointerException before any id is added.
            throw null;
         }
         // Ids are appended, not replacing earlier ones, so a second run would leave twenty ids
         // for ten entries. The append order must follow the JSON entry order.
         adapter.list.add(Integer.valueOf(DrawableIds.drawable01));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable11));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable13));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable07));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable08));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable20));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable05));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable21));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable16));
         adapter.list.add(Integer.valueOf(DrawableIds.drawable22));
         // The rank entries go into the adapter's field named dialog.
         adapter.dialog = rank.list;
      }

      HotCarRankActivity activity = this.activity;
      RecyclerView recyclerView = activity.recyclerView;
      if (recyclerView != null) {
         // setAdapter gets the field re-read from the activity, so it is null when the filling
         // step was skipped.
         recyclerView.setAdapter(activity.colorOption);
      }

      return Unit.INSTANCE;
   }
}
