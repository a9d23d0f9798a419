package com.zaltarix.model;

/**
 * The common part of a shop answer kept with an order model.
 */
public class CommModel {
}
