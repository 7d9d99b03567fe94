/*
 * Integer counterpart of ShapeFloatProperty for BaseDrawable. propertyType 0 maps to alpha, 1 to
 * rotateX, 2 to rotate, 3 to rotateY, 4 to translateX, and any other value to translateY. get
 * reads the same field back as a boxed Integer.
 */
package app.drawable;

import property.ValueProperty;

public final class ShapeIntProperty extends ValueProperty {
    public final int propertyType;

    public ShapeIntProperty(String name, int propertyType) {
        super(name, 1);
        this.propertyType = propertyType;
    }

    @Override
    public final void setValue(int i, Object obj) {
        switch (propertyType) {
            case 0:
                BaseDrawable drawable = (BaseDrawable) obj;
                // Alpha goes through setAlpha, so BasePaintDrawable subclasses recompute their
                // drawn color; writing the field directly would leave that color unchanged.
                drawable.setAlpha(i);
                break;
            case 1:
                ((BaseDrawable) obj).rotateX = i;
                break;
            case 2:
                ((BaseDrawable) obj).rotate = i;
                break;
            case 3:
                ((BaseDrawable) obj).rotateY = i;
                break;
            case 4:
                ((BaseDrawable) obj).translateX = i;
                break;
            default:
                ((BaseDrawable) obj).translateY = i;
                break;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (propertyType) {
            case 0:
                // For BasePaintDrawable this returns the raw value that setAlpha stored, not the
                // derived color.
                return ((BaseDrawable) obj).alphaValue;
            case 1:
                return ((BaseDrawable) obj).rotateX;
            case 2:
                return ((BaseDrawable) obj).rotate;
            case 3:
                return ((BaseDrawable) obj).rotateY;
            case 4:
                return ((BaseDrawable) obj).translateX;
            default:
                return ((BaseDrawable) obj).translateY;
        }
    }
}
