/*
 * Empty Activity subclass with no layout, fields or overridden callbacks.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.app.Activity;

public class demoActivity  extends Activity{}
