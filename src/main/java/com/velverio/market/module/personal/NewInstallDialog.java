/*
 * Shows a full-screen dialog with two image buttons. The first calls
 * BaseRouteService.VipH5AcitivtyIntentOneBuy with the stored context and then closes the dialog;
 * the second only closes it. The context is taken from the host activity in onAttach and fetched
 * again in onCreateView if it is still null. After the view exists, system bar styling is applied
 * to this fragment.
 */
package com.velverio.market.module.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.velverio.market.R;

import unnamed.SystemBarHelper;

public class NewInstallDialog extends DialogFragment {
    private View view;
    private ImageView iv2;
    private ImageView iv1;
    private Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity rather than the context argument, so the routing call later
        // gets an Activity.
        this.context = getActivity();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, or the full-screen style
        // is not used.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fallback for when getActivity returned null during onAttach.
        if(context == null){
            context = getActivity();
        }
        // Inflated with no parent, so the root view is not measured against a container.
        view = View.inflate(context, R.layout.app_new_install_dialog,null);
        iv1 = (ImageView) view.findViewById(R.id.iv1);
        iv2 = (ImageView) view.findViewById(R.id.iv2);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing is called first and the dialog is dismissed afterwards, while the
                // fragment is still attached.
                BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                dismiss();
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, with this fragment passed to the helper.
        SystemBarHelper.with(this).apply();
    }
}
