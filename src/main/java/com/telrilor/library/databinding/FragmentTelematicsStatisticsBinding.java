package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.telrilor.library.R;

/**
 * Binding for R.layout.fragment_telematics_statistics: the weekly telematics page, with the chart
 * pager and its indicator, the trends, performance and interventions tiles and one card per
 * metric. The ll* metric bars are included item_3_step_progress layouts.
 */
public final class FragmentTelematicsStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final ConstraintLayout clInterventions;
  @NonNull
  public final ConstraintLayout clPerformance;
  @NonNull
  public final ConstraintLayout clTrends;
  @NonNull
  public final CardView cvAcceleration;
  @NonNull
  public final CardView cvBraking;
  @NonNull
  public final CardView cvCornering;
  @NonNull
  public final CardView cvDistance;
  @NonNull
  public final CardView cvSpeeding;
  @NonNull
  public final CardView cvTime;
  @NonNull
  public final PageIndicatorView indicator;
  @NonNull
  public final ImageView ivInterventions;
  @NonNull
  public final ImageView ivPerformance;
  @NonNull
  public final ImageView ivTrends;
  @NonNull
  public final Item3StepProgressBinding llAcceleration;
  @NonNull
  public final Item3StepProgressBinding llBraking;
  @NonNull
  public final Item3StepProgressBinding llCornering;
  @NonNull
  public final Item3StepProgressBinding llDistance;
  @NonNull
  public final Item3StepProgressBinding llSpeeding;
  @NonNull
  public final Item3StepProgressBinding llTime;
  @NonNull
  public final RelativeLayout rlGridBackground;
  @NonNull
  public final TextView tvAccelerationStatus;
  @NonNull
  public final TextView tvAccelerationValue;
  @NonNull
  public final TextView tvBrakingStatus;
  @NonNull
  public final TextView tvBrakingValue;
  @NonNull
  public final TextView tvCorneringStatus;
  @NonNull
  public final TextView tvCorneringValue;
  @NonNull
  public final TextView tvDistanceStatus;
  @NonNull
  public final TextView tvDistanceValue;
  @NonNull
  public final TextView tvSpeedingStatus;
  @NonNull
  public final TextView tvSpeedingValue;
  @NonNull
  public final TextView tvTimeStatus;
  @NonNull
  public final TextView tvTimeValue;
  @NonNull
  public final ViewPager2 vpTelelmatics;
  private FragmentTelematicsStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clInterventions,
      @NonNull ConstraintLayout clPerformance,
      @NonNull ConstraintLayout clTrends,
      @NonNull CardView cvAcceleration,
      @NonNull CardView cvBraking,
      @NonNull CardView cvCornering,
      @NonNull CardView cvDistance,
      @NonNull CardView cvSpeeding,
      @NonNull CardView cvTime,
      @NonNull PageIndicatorView indicator,
      @NonNull ImageView ivInterventions,
      @NonNull ImageView ivPerformance,
      @NonNull ImageView ivTrends,
      @NonNull Item3StepProgressBinding llAcceleration,
      @NonNull Item3StepProgressBinding llBraking,
      @NonNull Item3StepProgressBinding llCornering,
      @NonNull Item3StepProgressBinding llDistance,
      @NonNull Item3StepProgressBinding llSpeeding,
      @NonNull Item3StepProgressBinding llTime,
      @NonNull RelativeLayout rlGridBackground,
      @NonNull TextView tvAccelerationStatus,
      @NonNull TextView tvAccelerationValue,
      @NonNull TextView tvBrakingStatus,
      @NonNull TextView tvBrakingValue,
      @NonNull TextView tvCorneringStatus,
      @NonNull TextView tvCorneringValue,
      @NonNull TextView tvDistanceStatus,
      @NonNull TextView tvDistanceValue,
      @NonNull TextView tvSpeedingStatus,
      @NonNull TextView tvSpeedingValue,
      @NonNull TextView tvTimeStatus,
      @NonNull TextView tvTimeValue,
      @NonNull ViewPager2 vpTelelmatics) {
    this.rootView = rootView;
    this.clInterventions = clInterventions;
    this.clPerformance = clPerformance;
    this.clTrends = clTrends;
    this.cvAcceleration = cvAcceleration;
    this.cvBraking = cvBraking;
    this.cvCornering = cvCornering;
    this.cvDistance = cvDistance;
    this.cvSpeeding = cvSpeeding;
    this.cvTime = cvTime;
    this.indicator = indicator;
    this.ivInterventions = ivInterventions;
    this.ivPerformance = ivPerformance;
    this.ivTrends = ivTrends;
    this.llAcceleration = llAcceleration;
    this.llBraking = llBraking;
    this.llCornering = llCornering;
    this.llDistance = llDistance;
    this.llSpeeding = llSpeeding;
    this.llTime = llTime;
    this.rlGridBackground = rlGridBackground;
    this.tvAccelerationStatus = tvAccelerationStatus;
    this.tvAccelerationValue = tvAccelerationValue;
    this.tvBrakingStatus = tvBrakingStatus;
    this.tvBrakingValue = tvBrakingValue;
    this.tvCorneringStatus = tvCorneringStatus;
    this.tvCorneringValue = tvCorneringValue;
    this.tvDistanceStatus = tvDistanceStatus;
    this.tvDistanceValue = tvDistanceValue;
    this.tvSpeedingStatus = tvSpeedingStatus;
    this.tvSpeedingValue = tvSpeedingValue;
    this.tvTimeStatus = tvTimeStatus;
    this.tvTimeValue = tvTimeValue;
    this.vpTelelmatics = vpTelelmatics;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelematicsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelematicsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telematics_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelematicsStatisticsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its own id.
    int id;
    missingId: {
      id = R.id.clInterventions;
      ConstraintLayout clInterventions = ViewBindings.findChildViewById(rootView, id);
      if (clInterventions == null) {
        break missingId;
      }

      id = R.id.clPerformance;
      ConstraintLayout clPerformance = ViewBindings.findChildViewById(rootView, id);
      if (clPerformance == null) {
        break missingId;
      }

      id = R.id.clTrends;
      ConstraintLayout clTrends = ViewBindings.findChildViewById(rootView, id);
      if (clTrends == null) {
        break missingId;
      }

      id = R.id.cvAcceleration;
      CardView cvAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (cvAcceleration == null) {
        break missingId;
      }

      id = R.id.cvBraking;
      CardView cvBraking = ViewBindings.findChildViewById(rootView, id);
      if (cvBraking == null) {
        break missingId;
      }

      id = R.id.cvCornering;
      CardView cvCornering = ViewBindings.findChildViewById(rootView, id);
      if (cvCornering == null) {
        break missingId;
      }

      id = R.id.cvDistance;
      CardView cvDistance = ViewBindings.findChildViewById(rootView, id);
      if (cvDistance == null) {
        break missingId;
      }

      id = R.id.cvSpeeding;
      CardView cvSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeeding == null) {
        break missingId;
      }

      id = R.id.cvTime;
      CardView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivInterventions;
      ImageView ivInterventions = ViewBindings.findChildViewById(rootView, id);
      if (ivInterventions == null) {
        break missingId;
      }

      id = R.id.ivPerformance;
      ImageView ivPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformance == null) {
        break missingId;
      }

      id = R.id.ivTrends;
      ImageView ivTrends = ViewBindings.findChildViewById(rootView, id);
      if (ivTrends == null) {
        break missingId;
      }

      id = R.id.llAcceleration;
      View llAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (llAcceleration == null) {
        break missingId;
      }
      Item3StepProgressBinding binding_llAcceleration = Item3StepProgressBinding.bind(llAcceleration);

      id = R.id.llBraking;
      View llBraking = ViewBindings.findChildViewById(rootView, id);
      if (llBraking == null) {
        break missingId;
      }
      Item3StepProgressBinding binding_llBraking = Item3StepProgressBinding.bind(llBraking);

      id = R.id.llCornering;
      View llCornering = ViewBindings.findChildViewById(rootView, id);
      if (llCornering == null) {
        break missingId;
      }
      Item3StepProgressBinding binding_llCornering = Item3StepProgressBinding.bind(llCornering);

      id = R.id.llDistance;
      View llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }
      Item3StepProgressBinding binding_llDistance = Item3StepProgressBinding.bind(llDistance);

      id = R.id.llSpeeding;
      View llSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (llSpeeding == null) {
        break missingId;
      }
      Item3StepProgressBinding binding_llSpeeding = Item3StepProgressBinding.bind(llSpeeding);

      id = R.id.llTime;
      View llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }
      Item3StepProgressBinding binding_llTime = Item3StepProgressBinding.bind(llTime);

      id = R.id.rlGridBackground;
      RelativeLayout rlGridBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlGridBackground == null) {
        break missingId;
      }

      id = R.id.tvAccelerationStatus;
      TextView tvAccelerationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerationStatus == null) {
        break missingId;
      }

      id = R.id.tvAccelerationValue;
      TextView tvAccelerationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerationValue == null) {
        break missingId;
      }

      id = R.id.tvBrakingStatus;
      TextView tvBrakingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBrakingStatus == null) {
        break missingId;
      }

      id = R.id.tvBrakingValue;
      TextView tvBrakingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrakingValue == null) {
        break missingId;
      }

      id = R.id.tvCorneringStatus;
      TextView tvCorneringStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCorneringStatus == null) {
        break missingId;
      }

      id = R.id.tvCorneringValue;
      TextView tvCorneringValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCorneringValue == null) {
        break missingId;
      }

      id = R.id.tvDistanceStatus;
      TextView tvDistanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceStatus == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedingStatus;
      TextView tvSpeedingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedingStatus == null) {
        break missingId;
      }

      id = R.id.tvSpeedingValue;
      TextView tvSpeedingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedingValue == null) {
        break missingId;
      }

      id = R.id.tvTimeStatus;
      TextView tvTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.vpTelelmatics;
      ViewPager2 vpTelelmatics = ViewBindings.findChildViewById(rootView, id);
      if (vpTelelmatics == null) {
        break missingId;
      }

      return new FragmentTelematicsStatisticsBinding((NestedScrollView) rootView, clInterventions, clPerformance, clTrends, cvAcceleration, cvBraking, cvCornering, cvDistance, cvSpeeding, cvTime, indicator, ivInterventions, ivPerformance, ivTrends, binding_llAcceleration, binding_llBraking, binding_llCornering, binding_llDistance, binding_llSpeeding, binding_llTime, rlGridBackground, tvAccelerationStatus, tvAccelerationValue, tvBrakingStatus, tvBrakingValue, tvCorneringStatus, tvCorneringValue, tvDistanceStatus, tvDistanceValue, tvSpeedingStatus, tvSpeedingValue, tvTimeStatus, tvTimeValue, vpTelelmatics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
