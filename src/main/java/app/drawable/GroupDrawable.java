/*
 * Composite drawable that owns a fixed array of children created by the subclass and passes
 * operations on to them. The group draws nothing itself; each child is drawn between a canvas save
 * and restore, so its transforms don't carry into the next child. Bounds, color, start and stop go
 * to every child, and isRunning is true if any child or the group itself is running.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class GroupDrawable extends BaseDrawable {
    /**
     * This initializer runs before the subclass's own field initializers, so createChildren must
     * not depend on subclass fields.
     */
    public final BaseDrawable[] children = createChildren();
    public int color;

    public GroupDrawable() {
        for (BaseDrawable child : this.children) {
            // Making the group each child's callback lets the children's invalidations reach the
            // group.
            child.setCallback(this);
        }
        setChildren(this.children);
    }

    public abstract BaseDrawable[] createChildren();

    @Override
    public final void drawSelf(Canvas canvas) {
    }

    public void drawChildren(Canvas canvas) {
        BaseDrawable[] drawables = this.children;
        if (drawables != null) {
            for (BaseDrawable baseDrawable : drawables) {
                int saveCount = canvas.save();
                baseDrawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Children are drawn after super.draw, so they appear over anything the base class paints.
        super.draw(canvas);
        drawChildren(canvas);
    }

    @Override
    public ValueAnimator createAnimator() {
        // No animator of its own: motion comes from the children, which start and stop forward to.
        return null;
    }

    @Override
    public final int getColor() {
        return this.color;
    }

    @Override
    public final void setColor(int color) {
        this.color = color;
        for (int i = 0; i < getChildCount(); i++) {
            // A color set on the group overwrites the color of every child.
            getChild(i).setColor(color);
        }
    }

    public final BaseDrawable getChild(int i) {
        BaseDrawable[] drawables = this.children;
        if (drawables == null) {
            return null;
        }
        // There is no range check; an index outside 0 to getChildCount() - 1 throws
        // ArrayIndexOutOfBoundsException.
        return drawables[i];
    }

    public final int getChildCount() {
        if (this.children == null) {
            return 0;
        }
        return this.children.length;
    }

    @Override
    public final boolean isRunning() {
        boolean running = false;
        for (BaseDrawable baseDrawable : this.children) {
            if (baseDrawable.isRunning()) {
                running = true;
                // The search stops at the first running child; the group's own state is checked
                // only when no child is running.
                break;
            }
        }
        if (!running) {
            running = super.isRunning();
        }
        return running;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        for (BaseDrawable baseDrawable : this.children) {
            // Every child gets exactly the group's bounds, so all children overlay the same area.
            baseDrawable.setBounds(rect);
        }
    }

    /**
     * Empty hook called once from the constructor, after callbacks are set; subclasses can
     * override it to adjust the children.
     */
    public void setChildren(BaseDrawable... drawableArr) {
    }

    @Override
    public final void start() {
        super.start();
        for (BaseDrawable baseDrawable : this.children) {
            baseDrawable.start();
        }
    }

    @Override
    public final void stop() {
        super.stop();
        for (BaseDrawable baseDrawable : this.children) {
            baseDrawable.stop();
        }
    }
}
