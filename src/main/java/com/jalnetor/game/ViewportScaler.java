/*
 * Divides coordinates by a 1280 by 720 reference size, so scaleX(640) gives 0.5, and disposes
 * resources only when they are non-null.
 */
package com.jalnetor.game;

public class ViewportScaler
{
  protected float scaleY(float y)
  {
    return y / 720.0F;
  }
  
  protected float scaleX(float x)
  {
    return x / 1280.0F;
  }
  
  protected <T extends com.badlogic.gdx.utils.Disposable> void disposeQuietly(T t)
  {
    if (t != null) {
      t.dispose();
    }
  }
}
