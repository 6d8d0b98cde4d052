package org.dalrozo.jaddress.entity.standard;

/**
 * Has no members, so it carries no state or behavior.
 */
public class u4f8bu5916u4f4fu6240 {

}
