package im.dacer.androidcharts;

public final class R {
  private R() { }

  public static final class drawable {
    private drawable() { }

    public static final int popup_blue = 0x7f07023f;
    public static final int popup_green = 0x7f070240;
    public static final int popup_red = 0x7f070241;
    public static final int popup_white = 0x7f070242;
  }
}
