package com.by.yuquan.app.base;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

public class BaseFragment extends Fragment implements Lifeful {

    protected View mView;
    protected Unbinder unbinder;

    /** Sets the title of the shared title bar in this fragment's view; back closes the page. */
    public void setTitleName(String title) {
        if (mView == null) {
            return;
        }
        TextView titleView = mView.findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> getActivity().finish());
        }
    }

    /** A message from the page that holds this fragment; fragments that care override it. */
    public void parentSendEventMessage(Message msg) {
    }

    @Override
    public boolean isAlive() {
        return getActivity() != null && !isRemoving() && !isDetached();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
