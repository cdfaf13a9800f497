package com.evdevan.comm.service.base;

/**
 * One row of a ranking or block list; CommonRankRowUnit and HGTRankRowUnit are its kinds.
 */
public class CommonRow {
}
