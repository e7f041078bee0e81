/*
 * Declares an empty AppCompatActivity screen with no behaviour of its own.
 */
package com.galtedex.design;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityNewDetail extends AppCompatActivity {}
