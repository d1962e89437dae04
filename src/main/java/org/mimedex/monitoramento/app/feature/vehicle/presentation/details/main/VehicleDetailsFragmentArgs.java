/*
 * Moves the five values needed to open the vehicle details screen between Android's storage types
 * and typed getters: a vehicle record, a token string and three flags. All values live in one
 * untyped HashMap keyed by argument name. fromBundle and fromSavedStateHandle fill that map from a
 * source and throw if a key is missing or a required object is null. The Builder fills a map from
 * constructor parameters or from an existing instance. toBundle and toSavedStateHandle write the
 * map back out under the same key strings, so reading and writing must use identical key names.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel;

/**
 * Implements the Navigation library's NavArgs marker. The public API has no setter, so the map is
 * filled only by the factory methods and the private constructors, and any change goes through
 * Builder.
 */
public class VehicleDetailsFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value. The three flags are stored boxed as Boolean and unboxed
   * by the getters on each read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map that fromBundle and fromSavedStateHandle then fill one key at a time.
   */
  private VehicleDetailsFragmentArgs() {
  }

  /**
   * Copies the Builder's map with putAll, so setter calls made on that Builder after build do not
   * change an instance it already produced.
   */
  private VehicleDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VehicleDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VehicleDetailsFragmentArgs __result = new VehicleDetailsFragmentArgs();
    // Setting the class loader before any read lets the Bundle unmarshal VehicleListItemModel with
    // this app's classes rather than a loader that may not know them.
    bundle.setClassLoader(VehicleDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("vehicleData")) {
      // A Bundle can hold only Parcelable or Serializable objects. This check depends on the class
      // and not the value, so it gives the same answer on every call.
      if (!Parcelable.class.isAssignableFrom(VehicleListItemModel.class) && !Serializable.class.isAssignableFrom(VehicleListItemModel.class)) {
        throw new UnsupportedOperationException(VehicleListItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      VehicleListItemModel vehicleData;
      // The untyped get returns whatever object was stored, and the cast throws ClassCastException
      // if that object is some other type.
      vehicleData = (VehicleListItemModel) bundle.get("vehicleData");
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("vehicleData", vehicleData);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleData\" is missing and does not have an android:defaultValue");
    }
    // Keys are checked in a fixed order: vehicleData, token, isCostumer, hasTempLinkPermission,
    // hasCommandPermission. When several are missing, the exception names the first missing one in
    // that order.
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
    if (bundle.containsKey("isCostumer")) {
      boolean isCostumer;
      // getBoolean returns false when the stored value is not a boolean, so this branch rejects
      // only a missing key, not a value of the wrong type.
      isCostumer = bundle.getBoolean("isCostumer");
      __result.arguments.put("isCostumer", isCostumer);
    } else {
      throw new IllegalArgumentException("Required argument \"isCostumer\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hasTempLinkPermission")) {
      boolean hasTempLinkPermission;
      hasTempLinkPermission = bundle.getBoolean("hasTempLinkPermission");
      __result.arguments.put("hasTempLinkPermission", hasTempLinkPermission);
    } else {
      throw new IllegalArgumentException("Required argument \"hasTempLinkPermission\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hasCommandPermission")) {
      boolean hasCommandPermission;
      hasCommandPermission = bundle.getBoolean("hasCommandPermission");
      __result.arguments.put("hasCommandPermission", hasCommandPermission);
    } else {
      throw new IllegalArgumentException("Required argument \"hasCommandPermission\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VehicleDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VehicleDetailsFragmentArgs __result = new VehicleDetailsFragmentArgs();
    // Follows the same order and rules as fromBundle. SavedStateHandle.get is generic and infers
    // the target type, so no class loader is set and no Parcelable or Serializable check is done.
    if (savedStateHandle.contains("vehicleData")) {
      VehicleListItemModel vehicleData;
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
    if (savedStateHandle.contains("isCostumer")) {
      boolean isCostumer;
      // The Boolean returned by get is unboxed into the primitive on assignment.
      isCostumer = savedStateHandle.get("isCostumer");
      __result.arguments.put("isCostumer", isCostumer);
    } else {
      throw new IllegalArgumentException("Required argument \"isCostumer\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("hasTempLinkPermission")) {
      boolean hasTempLinkPermission;
      hasTempLinkPermission = savedStateHandle.get("hasTempLinkPermission");
      __result.arguments.put("hasTempLinkPermission", hasTempLinkPermission);
    } else {
      throw new IllegalArgumentException("Required argument \"hasTempLinkPermission\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("hasCommandPermission")) {
      boolean hasCommandPermission;
      hasCommandPermission = savedStateHandle.get("hasCommandPermission");
      __result.arguments.put("hasCommandPermission", hasCommandPermission);
    } else {
      throw new IllegalArgumentException("Required argument \"hasCommandPermission\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored reference. It is non-null for any instance produced by fromBundle,
   * fromSavedStateHandle, or a Builder created with the five-argument constructor, because each of
   * those rejects null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public VehicleListItemModel getVehicleData() {
    return (VehicleListItemModel) arguments.get("vehicleData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getToken() {
    return (String) arguments.get("token");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCostumer() {
    // Unboxes the stored Boolean for the flag. The key is present in every instance produced by
    // the factory methods and the five-argument Builder.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes a key only if this instance holds it, so the Bundle gets exactly this instance's
    // keys. When all five are present, passing the result back to fromBundle yields an instance
    // equal to this one.
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleData")) {
      VehicleListItemModel vehicleData = (VehicleListItemModel) arguments.get("vehicleData");
      // A null vehicle takes the Parcelable branch, where Class.cast of null returns null and
      // putParcelable stores a null entry. A non-null value is stored with putSerializable only
      // when the class is Serializable but not Parcelable.
      if (Parcelable.class.isAssignableFrom(VehicleListItemModel.class) || vehicleData == null) {
        __result.putParcelable("vehicleData", Parcelable.class.cast(vehicleData));
      } else if (Serializable.class.isAssignableFrom(VehicleListItemModel.class)) {
        __result.putSerializable("vehicleData", Serializable.class.cast(vehicleData));
      } else {
        throw new UnsupportedOperationException(VehicleListItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("token")) {
      String token = (String) arguments.get("token");
      __result.putString("token", token);
    }
    if (arguments.containsKey("isCostumer")) {
      boolean isCostumer = (boolean) arguments.get("isCostumer");
      __result.putBoolean("isCostumer", isCostumer);
    }
    if (arguments.containsKey("hasTempLinkPermission")) {
      boolean hasTempLinkPermission = (boolean) arguments.get("hasTempLinkPermission");
      __result.putBoolean("hasTempLinkPermission", hasTempLinkPermission);
    }
    if (arguments.containsKey("hasCommandPermission")) {
      boolean hasCommandPermission = (boolean) arguments.get("hasCommandPermission");
      __result.putBoolean("hasCommandPermission", hasCommandPermission);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same key checks and type branching as toBundle, but stores values in a new
    // SavedStateHandle through set instead of the Bundle put methods.
    SavedStateHandle __result = new SavedStateHandle();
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
    if (arguments.containsKey("isCostumer")) {
      boolean isCostumer = (boolean) arguments.get("isCostumer");
      __result.set("isCostumer", isCostumer);
    }
    if (arguments.containsKey("hasTempLinkPermission")) {
      boolean hasTempLinkPermission = (boolean) arguments.get("hasTempLinkPermission");
      __result.set("hasTempLinkPermission", hasTempLinkPermission);
    }
    if (arguments.containsKey("hasCommandPermission")) {
      boolean hasCommandPermission = (boolean) arguments.get("hasCommandPermission");
      __result.set("hasCommandPermission", hasCommandPermission);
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
    VehicleDetailsFragmentArgs that = (VehicleDetailsFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five values with multiply-by-31 starting from 1; a null object adds 0 and each
    // flag adds 1 or 0. Example: with vehicle and token hashes of 0 and all flags true, result
    // goes 1, 31, 961, 29792, 923553, 28630144. Equal instances hash alike, since equals compares
    // these same values.
    int result = 1;
    result = 31 * result + (getVehicleData() != null ? getVehicleData().hashCode() : 0);
    result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
    result = 31 * result + (getIsCostumer() ? 1 : 0);
    result = 31 * result + (getHasTempLinkPermission() ? 1 : 0);
    result = 31 * result + (getHasCommandPermission() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all five values through the getters in declaration order, including the token string
    // as stored.
    return "VehicleDetailsFragmentArgs{"
        + "vehicleData=" + getVehicleData()
        + ", token=" + getToken()
        + ", isCostumer=" + getIsCostumer()
        + ", hasTempLinkPermission=" + getHasTempLinkPermission()
        + ", hasCommandPermission=" + getHasCommandPermission()
        + "}";
  }

  /**
   * Mutable collector for the same five keys. Each build call copies this map into a new instance,
   * so one Builder can produce several instances with different values between calls.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null vehicle or token before storing them, so an instance built from this
     * constructor holds all five keys.
     */
    public Builder(@NonNull VehicleListItemModel vehicleData, @NonNull String token,
        boolean isCostumer, boolean hasTempLinkPermission, boolean hasCommandPermission) {
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleData", vehicleData);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      this.arguments.put("isCostumer", isCostumer);
      this.arguments.put("hasTempLinkPermission", hasTempLinkPermission);
      this.arguments.put("hasCommandPermission", hasCommandPermission);
    }

    /**
     * Copies the entries of an existing instance. The value objects are shared rather than cloned,
     * so both maps refer to the same VehicleListItemModel.
     */
    public Builder(@NonNull VehicleDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public VehicleDetailsFragmentArgs build() {
      VehicleDetailsFragmentArgs result = new VehicleDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setVehicleData(@NonNull VehicleListItemModel vehicleData) {
      // Repeats the constructor's null check, so the non-null rule for vehicleData still holds
      // after any setter call.
      if (vehicleData == null) {
        throw new IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleData", vehicleData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setToken(@NonNull String token) {
      // Same null rule as the constructor, applied to the token.
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsCostumer(boolean isCostumer) {
      // The flag setters need no check. Each boxes its value into the map, overwriting the earlier
      // one, and returns this so calls can be chained.
      this.arguments.put("isCostumer", isCostumer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHasTempLinkPermission(boolean hasTempLinkPermission) {
      this.arguments.put("hasTempLinkPermission", hasTempLinkPermission);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHasCommandPermission(boolean hasCommandPermission) {
      this.arguments.put("hasCommandPermission", hasCommandPermission);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VehicleListItemModel getVehicleData() {
      return (VehicleListItemModel) arguments.get("vehicleData");
    }

    @SuppressWarnings("unchecked")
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
  }
}
