/*
 * Callback that JSONChatElement runs on a click, passing the clicking player.
 */
package com.lanrevel.InfoBoard.Objects;

public interface ArgumentedTask {
  public void run(Object ... args);
}
