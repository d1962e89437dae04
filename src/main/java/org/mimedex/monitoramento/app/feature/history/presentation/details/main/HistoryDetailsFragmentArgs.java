/*
 * Carries the history details screen's two required arguments, a vehicle model and a token,
 * through navigation Bundles, SavedStateHandles and code. The factories read both keys and throw
 * IllegalArgumentException on a missing key or a null value. The to-methods write the vehicle as
 * Parcelable or Serializable, depending on what its class implements. The Builder applies the same
 * non-null rules when it creates or edits instances.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel;

/**
 * Arguments are held in a raw map by name and cast back when read.
 */
public class HistoryDetailsFragmentArgs implements NavArgs {
  /**
   * Every instance holds both keys: each factory and the full Builder constructor either put both
   * or throw, and the copy constructor copies a complete map.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the factories use this constructor, and they fill both keys or throw before returning.
   */
  private HistoryDetailsFragmentArgs() {
  }

  /**
   * Takes a copy, so a Builder reused after build() does not change earlier results.
   */
  private HistoryDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HistoryDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HistoryDetailsFragmentArgs __result = new HistoryDetailsFragmentArgs();
    // The class loader is set first so that the vehicle model, an app class, can be unmarshalled.
    bundle.setClassLoader(HistoryDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("vehicleData")) {
      // Runs only when the key exists, and fails before any value is read if the model class is
      // neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(VehicleListItemModel.class) && !Serializable.class.isAssignableFrom(VehicleListItemModel.class)) {
        throw new UnsupportedOperationException(VehicleListItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      VehicleListItemModel vehicleData;
      // Bundle.get returns whichever form was stored, so a Parcelable or a Serializable vehicle
      // both cast here.
      vehicleData = (VehicleListItemModel) bundle.get("vehicleData");
      // A key present with a null value is rejected just like a missing key, but with its own
      // message.
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("vehicleData", vehicleData);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleData\" is missing and does not have an android:defaultValue");
    }
    // The token follows the same rules, and vehicleData is checked first, so it is the error
    // reported when both are bad.
    if (bundle.containsKey("token")) {
      String token;
      token = bundle.getString("token");
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("token", token);
    } else {
      throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HistoryDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HistoryDetailsFragmentArgs __result = new HistoryDetailsFragmentArgs();
    // Unlike fromBundle, this path does no class loader setup or Parcelable check before reading.
    if (savedStateHandle.contains("vehicleData")) {
      VehicleListItemModel vehicleData;
      // A stored value of another type makes this assignment throw ClassCastException.
      vehicleData = savedStateHandle.get("vehicleData");
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("vehicleData", vehicleData);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("token")) {
      String token;
      token = savedStateHandle.get("token");
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("token", token);
    } else {
      throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VehicleListItemModel getVehicleData() {
    // Never null for instances from the factories or the full Builder constructor, which reject
    // null.
    return (VehicleListItemModel) arguments.get("vehicleData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getToken() {
    return (String) arguments.get("token");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key is written only when the map has it; otherwise the Bundle lacks it, and fromBundle
    // would reject that Bundle.
    if (arguments.containsKey("vehicleData")) {
      VehicleListItemModel vehicleData = (VehicleListItemModel) arguments.get("vehicleData");
      // Parcelable is preferred when the class implements both interfaces, and the Serializable
      // branch applies only to classes that are not Parcelable.
      if (Parcelable.class.isAssignableFrom(VehicleListItemModel.class) || vehicleData == null) {
        __result.putParcelable("vehicleData", Parcelable.class.cast(vehicleData));
      } else if (Serializable.class.isAssignableFrom(VehicleListItemModel.class)) {
        __result.putSerializable("vehicleData", Serializable.class.cast(vehicleData));
      } else {
        // Reached only for a model class that is neither Parcelable nor Serializable, matching the
        // check in fromBundle.
        throw new UnsupportedOperationException(VehicleListItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("token")) {
      String token = (String) arguments.get("token");
      __result.putString("token", token);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Makes the same type choice as toBundle but stores the value in the handle instead of a
    // Bundle.
    if (arguments.containsKey("vehicleData")) {
      VehicleListItemModel vehicleData = (VehicleListItemModel) arguments.get("vehicleData");
      if (Parcelable.class.isAssignableFrom(VehicleListItemModel.class) || vehicleData == null) {
        __result.set("vehicleData", Parcelable.class.cast(vehicleData));
      } else if (Serializable.class.isAssignableFrom(VehicleListItemModel.class)) {
        __result.set("vehicleData", Serializable.class.cast(vehicleData));
      } else {
        throw new UnsupportedOperationException(VehicleListItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("token")) {
      String token = (String) arguments.get("token");
      __result.set("token", token);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HistoryDetailsFragmentArgs that = (HistoryDetailsFragmentArgs) object;
    // Each argument is compared first by key presence and then by null-safe equals, vehicle before
    // token.
    if (arguments.containsKey("vehicleData") != that.arguments.containsKey("vehicleData")) {
      return false;
    }
    // Vehicle equality relies on the model's own equals.
    if (getVehicleData() != null ? !getVehicleData().equals(that.getVehicleData()) : that.getVehicleData() != null) {
      return false;
    }
    if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
      return false;
    }
    if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a vehicle hashing to 5 and token "t" (hash 116) give (31 * 1 + 5) * 31 + 116 =
    // 1232.
    result = 31 * result + (getVehicleData() != null ? getVehicleData().hashCode() : 0);
    result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoryDetailsFragmentArgs{"
        + "vehicleData=" + getVehicleData()
        + ", token=" + getToken()
        + "}";
  }

  /**
   * Creates arguments with both values at once or edits a copy of existing ones; the setters
   * reject null the same way the factories do.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VehicleListItemModel vehicleData, @NonNull String token) {
      // The checks run in order, so a null vehicle is reported even if the token is also null.
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleData", vehicleData);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
    }

    /**
     * No checks run here, so the copy is exactly as complete as the original.
     */
    public Builder(@NonNull HistoryDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public HistoryDetailsFragmentArgs build() {
      // build() may be called repeatedly, and each call copies the current map into a new
      // instance.
      HistoryDetailsFragmentArgs result = new HistoryDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setVehicleData(@NonNull VehicleListItemModel vehicleData) {
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored vehicle and returns the builder so calls can be chained.
      this.arguments.put("vehicleData", vehicleData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setToken(@NonNull String token) {
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VehicleListItemModel getVehicleData() {
      // Reads the builder's current value, reflecting any setter called since construction.
      return (VehicleListItemModel) arguments.get("vehicleData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getToken() {
      return (String) arguments.get("token");
    }
  }
}
