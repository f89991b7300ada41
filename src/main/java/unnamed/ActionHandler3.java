/*
 * Applies one of many small operations to its argument, chosen by the byte variant and the string
 * value given at construction. Each branch casts the argument to the type it expects, so an
 * argument of another type throws ClassCastException. Most branches change a RequestBuilder or a
 * PropertyWriter in place and return UnitValue.INSTANCE. Variant 6 returns an AudioState from
 * AudioState.withValues, 9 builds a VideoEditorViewModel, and 12 and 13 return a Boolean key
 * match.
 */
package unnamed;

import android.app.Application;

public final class ActionHandler3 implements Action {
    public final byte variant;
    public final String value;

    public ActionHandler3(String value, byte variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0: {
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                // getClass() here and in later branches only forces a NullPointerException when
                // the argument is null.
                requestBuilder.getClass();
                // Sets prefixed only when value holds no '/': "clip" sets it, while "a/b" leaves
                // the field as it was. This branch never clears it.
                if (!TextUtil.containsChar(this.value, '/')) {
                    requestBuilder.prefixed = true;
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                PropertyWriter propertyWriter = (PropertyWriter) obj;
                PropertyHelper.setLevel(propertyWriter, 1);
                PropertyHelper.setFlag(propertyWriter, this.value);
                return UnitValue.INSTANCE;
            }
            case 2:
                PropertyHelper.setDescription((PropertyWriter) obj, this.value);
                return UnitValue.INSTANCE;
            case 3: {
                RequestBuilder requestBuilder2 = (RequestBuilder) obj;
                // Prefixes value, so "42" gives "cohostLink/42", and a null value makes concat
                // throw NullPointerException. Branch 15 and the default branch repeat the same
                // four settings with other prefixes.
                String path = "cohostLink/".concat(this.value);
                requestBuilder2.getClass();
                requestBuilder2.setPath(path);
                requestBuilder2.setPriority(-1);
                requestBuilder2.persistent = true;
                requestBuilder2.temporary = false;
                return UnitValue.INSTANCE;
            }
            case 4:
                PropertyHelper.setFlag((PropertyWriter) obj, this.value);
                return UnitValue.INSTANCE;
            case 5: {
                PropertyWriter propertyWriter2 = (PropertyWriter) obj;
                propertyWriter2.getClass();
                PropertyHelper.setDescription(propertyWriter2, this.value);
                return UnitValue.INSTANCE;
            }
            case 6: {
                AudioState audioState = (AudioState) obj;
                audioState.getClass();
                // The current state goes in as the first argument and value fills one string slot.
                // Every other argument, including the trailing int, is a constant.
                return AudioState.withValues(audioState, 0.0, 0.0, 0.0, 0.0, 0, false, false, 0.0F, 0.0, 0.0, null, 0.0F, this.value, 0, null, 0, null, 0, 258047);
            }
            case 7: {
                PropertyWriter propertyWriter3 = (PropertyWriter) obj;
                propertyWriter3.getClass();
                PropertyHelper.setDescription(propertyWriter3, this.value);
                return UnitValue.INSTANCE;
            }
            case 8: {
                PropertyWriter propertyWriter4 = (PropertyWriter) obj;
                propertyWriter4.getClass();
                // With value "90" the description becomes "Rotation, 90".
                PropertyHelper.setDescription(propertyWriter4, "Rotation, ".concat(this.value));
                return UnitValue.INSTANCE;
            }
            case 9: {
                ApplicationProvider applicationProvider = (ApplicationProvider) obj;
                applicationProvider.getClass();
                // The Application is looked up under ApplicationKey.APPLICATION_KEY and cast
                // before the view model is built with value.
                Object application = applicationProvider.get(ApplicationKey.APPLICATION_KEY);
                VideoEditorViewModel viewModel;
                if (application != null) {
                    viewModel = new VideoEditorViewModel((Application) application, this.value);
                } else {
                    // If Checks.failNull returns instead of throwing, this branch returns null
                    // rather than a view model.
                    Checks.failNull("Required value was null.");
                    viewModel = null;
                }
                return viewModel;
            }
            case 10: {
                PropertyWriter propertyWriter5 = (PropertyWriter) obj;
                PropertyHelper.setDescription(propertyWriter5, this.value);
                // Branches 10 and 11 are identical: they set the description first and then role
                // 5.
                PropertyHelper.setRole(propertyWriter5, 5);
                return UnitValue.INSTANCE;
            }
            case 11: {
                PropertyWriter propertyWriter6 = (PropertyWriter) obj;
                PropertyHelper.setDescription(propertyWriter6, this.value);
                PropertyHelper.setRole(propertyWriter6, 5);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ShareItem shareItem = (ShareItem) obj;
                shareItem.getClass();
                // Branches 12 and 13 are identical: each tests whether the item's key equals value
                // through Equality.areEqual.
                return Boolean.valueOf(Equality.areEqual(shareItem.key, this.value));
            }
            case 13: {
                ShareItem shareItem2 = (ShareItem) obj;
                shareItem2.getClass();
                return Boolean.valueOf(Equality.areEqual(shareItem2.key, this.value));
            }
            case 14: {
                PropertyWriter propertyWriter7 = (PropertyWriter) obj;
                PropertyHelper.setFlag(propertyWriter7, this.value);
                PropertyKey key = PropertyDefaults.defaultKey;
                Observer2 property = PropertyHelper.properties[11];
                Float zero = 0.0F;
                // key is null-checked before the write, which stores 0.0F under the default key
                // after the flag is set.
                key.getClass();
                propertyWriter7.write(key, zero);
                return UnitValue.INSTANCE;
            }
            case 15: {
                RequestBuilder requestBuilder3 = (RequestBuilder) obj;
                String path = "quickClip/".concat(this.value);
                requestBuilder3.getClass();
                requestBuilder3.setPath(path);
                requestBuilder3.setPriority(-1);
                requestBuilder3.persistent = true;
                requestBuilder3.temporary = false;
                return UnitValue.INSTANCE;
            }
            case 16:
                PropertyHelper.setDescription((PropertyWriter) obj, this.value);
                return UnitValue.INSTANCE;
            case 17:
                PropertyHelper.setDescription((PropertyWriter) obj, this.value);
                return UnitValue.INSTANCE;
            case 18:
                PropertyHelper.setDescription((PropertyWriter) obj, this.value);
                return UnitValue.INSTANCE;
            // Reached for variant 19 and above and for every negative variant, and builds a
            // "requestVideo/" path.
            default: {
                RequestBuilder requestBuilder4 = (RequestBuilder) obj;
                String path = "requestVideo/".concat(this.value);
                requestBuilder4.getClass();
                requestBuilder4.setPath(path);
                requestBuilder4.setPriority(-1);
                requestBuilder4.persistent = true;
                requestBuilder4.temporary = false;
                return UnitValue.INSTANCE;
            }
        }
    }
}
