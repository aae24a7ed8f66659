/*
 * An empty Serializable type that picker options and results hold as entries.
 */
package com.lanvabex.cartoonist.entity;

import java.io.Serializable;

public class MediaModel implements Serializable {
}
