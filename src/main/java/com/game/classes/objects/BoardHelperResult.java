/*
 * Reports whether a connectable same-value pair exists, with both blocks and their path.
 */
package com.game.classes.objects;

public class BoardHelperResult {
	public boolean exist2BlockCanConnect;
	public BlockAnimal startBlock;
	public BlockAnimal endBlock;
	public BoardFindPathResult findPathResult;
	
	public BoardHelperResult(){
		exist2BlockCanConnect = false;
	}
}
