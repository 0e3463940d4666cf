/*
 * Base for fragments that inflate the layout a subclass names through getLayoutId, and that can
 * publish any object to the default EventBus instance.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment  extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    protected abstract int getLayoutId();

    protected void postEvent(Object event) {

        EventBus.getDefault().post(event);

    }

}
