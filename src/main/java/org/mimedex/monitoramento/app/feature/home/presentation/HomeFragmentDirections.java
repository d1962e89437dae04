/*
 * Builds the navigation actions that leave the home screen, each as a NavDirections object a
 * navigation controller can execute. The notification, profile and change-password actions carry
 * no arguments and are plain ActionOnlyNavDirections holding only an action id. The
 * vehicle-details and history-details actions have their own classes that keep their arguments in
 * a private map. A caller gets an instance from a static factory and may adjust values with
 * chained setters. The navigation library then reads getActionId and getArguments, which copies
 * the map into a Bundle under the same string keys.
 */
package org.mimedex.monitoramento.app.feature.home.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.mimedex.monitoramento.app.R;
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel;

/**
 * Static factories only; the private constructor keeps the class from being instantiated, so every
 * action comes from one of the methods below.
 */
public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToNotificationFragment() {
    return new ActionOnlyNavDirections(R.id.actionHomeFragmentToNotificationFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.actionHomeFragmentToProfileFragment);
  }

  /**
   * All five values are required at creation, so the returned object holds every key that
   * getArguments and the getters read; a null vehicleData or token throws IllegalArgumentException
   * from the constructor.
   */
  @NonNull
  public static ActionHomeFragmentToVehicleDetailsFragment actionHomeFragmentToVehicleDetailsFragment(
      @NonNull VehicleListItemModel vehicleData, @NonNull String token, boolean isCostumer,
      boolean hasTempLinkPermission, boolean hasCommandPermission) {
    return new ActionHomeFragmentToVehicleDetailsFragment(vehicleData, token, isCostumer, hasTempLinkPermission, hasCommandPermission);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToChangePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.actionHomeFragmentToChangePasswordFragment);
  }

  /**
   * Both values are required up front; a null for either one fails in the constructor with
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionHomeFragmentToHistoryDetailsFragment actionHomeFragmentToHistoryDetailsFragment(
      @NonNull VehicleListItemModel vehicleData, @NonNull String token) {
    return new ActionHomeFragmentToHistoryDetailsFragment(vehicleData, token);
  }

  /**
   * Carries the five values for the vehicle-details destination. The constructor is private and
   * fills every key, and no setter removes one, so the containsKey checks in getArguments and
   * equals are always true for instances made here.
   */
  public static class ActionHomeFragmentToVehicleDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the string keys are the names written into the Bundle,
     * and the booleans are stored autoboxed and unboxed again by the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToVehicleDetailsFragment(@NonNull VehicleListItemModel vehicleData,
        @NonNull String token, boolean isCostumer, boolean hasTempLinkPermission,
        boolean hasCommandPermission) {
      // The check runs at runtime because @NonNull is only an annotation; vehicleData is stored
      // before token is checked, but a null token throws before the object can be returned.
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleData", vehicleData);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      // Primitive booleans cannot be null, so they are stored without checks.
      this.arguments.put("isCostumer", isCostumer);
      this.arguments.put("hasTempLinkPermission", hasTempLinkPermission);
      this.arguments.put("hasCommandPermission", hasCommandPermission);
    }

    /**
     * Setters overwrite the value under the same key and return this so calls can be chained, e.g.
     * factory(...).setToken(t).setIsCostumer(true); they keep the constructor's null rule.
     */
    @NonNull
    public ActionHomeFragmentToVehicleDetailsFragment setVehicleData(
        @NonNull VehicleListItemModel vehicleData) {
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleData", vehicleData);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToVehicleDetailsFragment setToken(@NonNull String token) {
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToVehicleDetailsFragment setIsCostumer(boolean isCostumer) {
      this.arguments.put("isCostumer", isCostumer);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToVehicleDetailsFragment setHasTempLinkPermission(
        boolean hasTempLinkPermission) {
      this.arguments.put("hasTempLinkPermission", hasTempLinkPermission);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToVehicleDetailsFragment setHasCommandPermission(
        boolean hasCommandPermission) {
      this.arguments.put("hasCommandPermission", hasCommandPermission);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so a setter used after one call shows up in the next
     * Bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("vehicleData")) {
        VehicleListItemModel vehicleData = (VehicleListItemModel) arguments.get("vehicleData");
        // The choice depends on the declared class, not the instance. If VehicleListItemModel
        // implements Parcelable it is stored as a parcelable, otherwise as a serializable, and if
        // it is neither, every call throws UnsupportedOperationException. The null test never
        // passes for instances built here, since null is rejected earlier.
        if (Parcelable.class.isAssignableFrom(VehicleListItemModel.class) || vehicleData == null) {
          __outArguments.putParcelable("vehicleData", Parcelable.class.cast(vehicleData));
        } else if (Serializable.class.isAssignableFrom(VehicleListItemModel.class)) {
          __outArguments.putSerializable("vehicleData", Serializable.class.cast(vehicleData));
        } else {
          throw new UnsupportedOperationException(VehicleListItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("token")) {
        String token = (String) arguments.get("token");
        __outArguments.putString("token", token);
      }
      if (arguments.containsKey("isCostumer")) {
        // The cast unboxes the stored Boolean; the key always holds a non-null value because only
        // primitive booleans are ever put under it.
        boolean isCostumer = (boolean) arguments.get("isCostumer");
        __outArguments.putBoolean("isCostumer", isCostumer);
      }
      if (arguments.containsKey("hasTempLinkPermission")) {
        boolean hasTempLinkPermission = (boolean) arguments.get("hasTempLinkPermission");
        __outArguments.putBoolean("hasTempLinkPermission", hasTempLinkPermission);
      }
      if (arguments.containsKey("hasCommandPermission")) {
        boolean hasCommandPermission = (boolean) arguments.get("hasCommandPermission");
        __outArguments.putBoolean("hasCommandPermission", hasCommandPermission);
      }
      return __outArguments;
    }

    /**
     * Getters read straight from the map with no default and rely on the constructor having filled
     * every key.
     */
    @NonNull
    public VehicleListItemModel getVehicleData() {
      return (VehicleListItemModel) arguments.get("vehicleData");
    }

    @NonNull
    public String getToken() {
      return (String) arguments.get("token");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCostumer() {
      return (boolean) arguments.get("isCostumer");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasTempLinkPermission() {
      return (boolean) arguments.get("hasTempLinkPermission");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasCommandPermission() {
      return (boolean) arguments.get("hasCommandPermission");
    }

    /**
     * Two actions are equal when the same keys are present, each value matches and the action id
     * matches; vehicleData is compared with its own equals method.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToVehicleDetailsFragment that = (ActionHomeFragmentToVehicleDetailsFragment) object;
      if (arguments.containsKey("vehicleData") != that.arguments.containsKey("vehicleData")) {
        return false;
      }
      if (getVehicleData() != null ? !getVehicleData().equals(that.getVehicleData()) : that.getVehicleData() != null) {
        return false;
      }
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
        return false;
      }
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
        return false;
      }
      if (arguments.containsKey("isCostumer") != that.arguments.containsKey("isCostumer")) {
        return false;
      }
      if (getIsCostumer() != that.getIsCostumer()) {
        return false;
      }
      if (arguments.containsKey("hasTempLinkPermission") != that.arguments.containsKey("hasTempLinkPermission")) {
        return false;
      }
      if (getHasTempLinkPermission() != that.getHasTempLinkPermission()) {
        return false;
      }
      if (arguments.containsKey("hasCommandPermission") != that.arguments.containsKey("hasCommandPermission")) {
        return false;
      }
      if (getHasCommandPermission() != that.getHasCommandPermission()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the fields in a fixed order with multiplier 31 from a start of 1, using 0 for a null
     * object, 1 for true and 0 for false, then adds the action id; int overflow just wraps.
     * Example for the trailing booleans: if the token step leaves r, isCostumer true and the other
     * two false give 31r+1, then 961r+31, then 29791r+961 before the action id step.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVehicleData() != null ? getVehicleData().hashCode() : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + (getIsCostumer() ? 1 : 0);
      result = 31 * result + (getHasTempLinkPermission() ? 1 : 0);
      result = 31 * result + (getHasCommandPermission() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and every argument, the token included as is.
     */
    @Override
    public String toString() {
      return "ActionHomeFragmentToVehicleDetailsFragment(actionId=" + getActionId() + "){"
          + "vehicleData=" + getVehicleData()
          + ", token=" + getToken()
          + ", isCostumer=" + getIsCostumer()
          + ", hasTempLinkPermission=" + getHasTempLinkPermission()
          + ", hasCommandPermission=" + getHasCommandPermission()
          + "}";
    }

    /**
     * Constant for the class, so once equals has matched the classes this comparison always
     * agrees.
     */
    @Override
    public int getActionId() {
      return R.id.actionHomeFragmentToVehicleDetailsFragment;
    }
  }

  /**
   * Same pattern as the vehicle-details action, with only vehicleData and token, both required and
   * non-null.
   */
  public static class ActionHomeFragmentToHistoryDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToHistoryDetailsFragment(@NonNull VehicleListItemModel vehicleData,
        @NonNull String token) {
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleData", vehicleData);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
    }

    @NonNull
    public ActionHomeFragmentToHistoryDetailsFragment setVehicleData(
        @NonNull VehicleListItemModel vehicleData) {
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleData", vehicleData);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToHistoryDetailsFragment setToken(@NonNull String token) {
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("vehicleData")) {
        VehicleListItemModel vehicleData = (VehicleListItemModel) arguments.get("vehicleData");
        // Same choice as in the vehicle-details action: decided by whether the
        // VehicleListItemModel class implements Parcelable or Serializable, throwing
        // UnsupportedOperationException if it implements neither.
        if (Parcelable.class.isAssignableFrom(VehicleListItemModel.class) || vehicleData == null) {
          __outArguments.putParcelable("vehicleData", Parcelable.class.cast(vehicleData));
        } else if (Serializable.class.isAssignableFrom(VehicleListItemModel.class)) {
          __outArguments.putSerializable("vehicleData", Serializable.class.cast(vehicleData));
        } else {
          throw new UnsupportedOperationException(VehicleListItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("token")) {
        String token = (String) arguments.get("token");
        __outArguments.putString("token", token);
      }
      return __outArguments;
    }

    @NonNull
    public VehicleListItemModel getVehicleData() {
      return (VehicleListItemModel) arguments.get("vehicleData");
    }

    @NonNull
    public String getToken() {
      return (String) arguments.get("token");
    }

    /**
     * Compares key presence and value for vehicleData and token, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToHistoryDetailsFragment that = (ActionHomeFragmentToHistoryDetailsFragment) object;
      if (arguments.containsKey("vehicleData") != that.arguments.containsKey("vehicleData")) {
        return false;
      }
      if (getVehicleData() != null ? !getVehicleData().equals(that.getVehicleData()) : that.getVehicleData() != null) {
        return false;
      }
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
        return false;
      }
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Expands to 29791 + 961*h(vehicleData) + 31*h(token) + actionId in wrapping int arithmetic,
     * where h is each field's hashCode or 0 for null.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVehicleData() != null ? getVehicleData().hashCode() : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToHistoryDetailsFragment(actionId=" + getActionId() + "){"
          + "vehicleData=" + getVehicleData()
          + ", token=" + getToken()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.actionHomeFragmentToHistoryDetailsFragment;
    }
  }
}
