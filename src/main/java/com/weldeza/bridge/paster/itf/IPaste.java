package com.weldeza.bridge.paster.itf;

import androidx.annotation.Keep;

import app.paste.api.config.PasteConfig;
import app.paste.api.config.PasteDelegate;

/**
 * 业务需要实现的接口
 */
@Keep
public interface IPaste extends PasteDelegate, PasteConfig {


}
