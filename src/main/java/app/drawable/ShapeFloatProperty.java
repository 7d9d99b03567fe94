/*
 * Exposes one of BaseDrawable's float transform fields through the ValueProperty interface, so
 * animators can set and read it by name. propertyType selects the field: 0 is scale, 1 and 2 are
 * the translate percentages, 3 is scaleX, and any other value is scaleY. setValue and get use the
 * same type codes, so a property always reads back the field it writes.
 */
package app.drawable;

import property.ValueProperty;

public final class ShapeFloatProperty extends ValueProperty {
    public final int propertyType;

    public ShapeFloatProperty(String name, int propertyType) {
        // Passes 0 to ValueProperty where ShapeIntProperty passes 1.
        super(name, 0);
        this.propertyType = propertyType;
    }

    @Override
    public final void setValue(Object obj, float value) {
        switch (propertyType) {
            case 0:
                BaseDrawable drawable = (BaseDrawable) obj;
                // Scale goes through setScale, while every other field here is written directly.
                drawable.setScale(value);
                break;
            case 1:
                ((BaseDrawable) obj).translateXPercentage = value;
                break;
            case 2:
                ((BaseDrawable) obj).translateYPercentage = value;
                break;
            case 3:
                ((BaseDrawable) obj).scaleX = value;
                break;
            default:
                ((BaseDrawable) obj).scaleY = value;
                break;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (propertyType) {
            case 0:
                // get returns the field boxed as a Float, matching what setValue writes for the
                // same code.
                return ((BaseDrawable) obj).scale;
            case 1:
                return ((BaseDrawable) obj).translateXPercentage;
            case 2:
                return ((BaseDrawable) obj).translateYPercentage;
            case 3:
                return ((BaseDrawable) obj).scaleX;
            default:
                return ((BaseDrawable) obj).scaleY;
        }
    }
}
