package com.lanvabex.cartoonist.entity;

public class MediaModel {
}
