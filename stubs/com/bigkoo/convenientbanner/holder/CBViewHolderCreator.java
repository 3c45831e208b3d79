/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, not served by any
 * registry): the factory the banner asks for a new page holder.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * 每建一页调用一次，返回一个新的 Holder
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
