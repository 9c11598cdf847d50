package com.privilio;

/**
 * Intentionally empty class.
 */

public class DataBindingTriggerClass {
}
