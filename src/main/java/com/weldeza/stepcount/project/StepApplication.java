package com.weldeza.stepcount.project;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/** The manifest's Application: Tinker's shell, which hands the work to its delegate {@link App}. */
public class StepApplication extends TinkerApplication {

    public StepApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.weldeza.stepcount.project.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
