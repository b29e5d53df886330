package com.telvenix.tti;

/**
 * Represents the granularity of time at which a time-stamp token was
 * generated.
 **/
 public class Accuracy
 {
  /** Seconds interval */
  private int m_seconds;

  /** Milliseconds interval */
  private int m_millis;

  /** Microseconds interval */
  private int m_micros;

  /** Accuracy object constructor */
  protected Accuracy(int seconds, int millis, int micros) {
    // Values are stored as given, with no range check. TSTInfo.getAccuracy passes 0 for any unit
    // absent from the token.
    m_seconds = seconds;
    m_millis = millis;
    m_micros = micros;
  }

  /** Returns the seconds interval */
  public int getSeconds() { return m_seconds; }

  /** Returns the milliseconds interval */
  public int getMilliSeconds() { return m_millis; }

  /** Returns the microseconds interval */
  public int getMicroSeconds() { return m_micros; }
 }
