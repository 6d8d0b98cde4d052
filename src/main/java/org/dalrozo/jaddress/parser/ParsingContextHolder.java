/*
 * Combines the intermediate-result and data-access holders so one object can supply both.
 */
package org.dalrozo.jaddress.parser;

public interface ParsingContextHolder extends 
IntermediateResultHolder, 
DataAccessContextHolder{

}
