package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * The view binding of the subscription screen (activity_subscription): its views under the field
 * names SubscriptionActivity uses; y() inflates the layout and binds them.
 */
public class h7 {
    /** The root view. */
    public final View X;
    public final Toolbar b0;
    /** The plan pictures. */
    public final RecyclerView W;
    /** The section shown while a paid plan is active. */
    public final View T;
    /** The section of the plans to buy. */
    public final View y;
    /** The link to the free plan's limits. */
    public final View Z;
    /** The plan status line. */
    public final TextView a0;
    /** The monthly and yearly prices. */
    public final TextView A;
    public final TextView B;
    /** The purchase button and the plan buttons beside it. */
    public final TextView c0;
    public final View J;
    /** The expired-trial notice and its period line. */
    public final View D;
    public final TextView d0;
    /** The upgrade offer of an active monthly plan. */
    public final TextView e0;
    /** The free extension message and its days. */
    public final TextView F;
    public final TextView E;
    /** The free-plan links. */
    public final View H;
    public final View I;
    /** The progress overlay. */
    public final View O;
    public final KonfettiView f0;

    private h7(View root) {
        X = root;
        b0 = root.findViewById(R.id.business_toolbar);
        W = root.findViewById(R.id.subscription_images);
        T = root.findViewById(R.id.subscription_active);
        y = root.findViewById(R.id.subscription_plans);
        Z = root.findViewById(R.id.subscription_free_limits);
        a0 = root.findViewById(R.id.subscription_status);
        A = root.findViewById(R.id.subscription_monthly_price);
        B = root.findViewById(R.id.subscription_yearly_price);
        c0 = root.findViewById(R.id.subscription_purchase);
        J = root.findViewById(R.id.subscription_plan_buttons);
        D = root.findViewById(R.id.subscription_trial_expired);
        d0 = root.findViewById(R.id.subscription_trial_period);
        e0 = root.findViewById(R.id.subscription_upgrade);
        F = root.findViewById(R.id.subscription_extension_message);
        E = root.findViewById(R.id.subscription_extension_days);
        H = root.findViewById(R.id.subscription_free_plan);
        I = root.findViewById(R.id.subscription_free_plan_more);
        O = root.findViewById(R.id.business_subtitle_view);
        f0 = root.findViewById(R.id.subscription_confetti);
    }

    /** inflate(inflater) */
    public static h7 y(LayoutInflater inflater) {
        return new h7(inflater.inflate(gu5.d, null, false));
    }
}
