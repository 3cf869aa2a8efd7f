package com.telnerex.ticketview;

public final class R {
  private R() { }

  public static final class attr {
    private attr() { }

    public static final int tv_anchor1 = 0x7f030392;
    public static final int tv_anchor2 = 0x7f030393;
    public static final int tv_circleRadius = 0x7f030394;
    public static final int tv_circleSpace = 0x7f030395;
    public static final int tv_dashColor = 0x7f030396;
    public static final int tv_dashSize = 0x7f030397;
  }
  public static final class string {
    private string() { }

    public static final int app_name = 0x7f0f0063;
  }
  public static final class styleable {
    private styleable() { }

    public static final int[] TicketView = { 0x7f030392, 0x7f030393, 0x7f030394, 0x7f030395, 0x7f030396, 0x7f030397 };
    public static final int TicketView_tv_anchor1 = 0;
    public static final int TicketView_tv_anchor2 = 1;
    public static final int TicketView_tv_circleRadius = 2;
    public static final int TicketView_tv_circleSpace = 3;
    public static final int TicketView_tv_dashColor = 4;
    public static final int TicketView_tv_dashSize = 5;
  }
}
