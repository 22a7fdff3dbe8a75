package app.core.module.ui.widget.item;

import app.coin.task.TaskKey;

/** One item of the carousel: shows a task and whether the running focus is on it. */
public interface ConfigProvider {
    void setFocus(boolean hasFocus);

    void setUi(TaskKey task);
}
