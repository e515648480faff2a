// Stands in for Glide's Priority (shrunk to i).
package com.bumptech.glide;

public enum i {
    IMMEDIATE, HIGH, NORMAL, LOW
}
