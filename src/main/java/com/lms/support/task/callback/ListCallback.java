/*
 * A callback whose list is fetched in the background and delivered through setItems.
 */
package com.lms.support.task.callback;

import java.util.List;

public abstract class ListCallback extends TaskCallback {

    public abstract List<?> getItems();

    public abstract void setItems(List<?> items);
}
