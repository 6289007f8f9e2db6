/*
 * Subclasses Capacitor's BridgeActivity without overrides, so all behavior is inherited unchanged.
 */
package com.bradelor.ruta;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
