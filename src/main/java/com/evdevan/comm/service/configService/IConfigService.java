/*
 * Declares the config calls, each taking one Request subclass and returning its reply type.
 * feedback and signBroker return a plain Response with no call-specific fields. querySignedList
 * and queryYTHList share ResponseSignedList, so both fill the same paged list of BeanSigned.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.response.Response;

public interface IConfigService {
    ResponseMerge brokerMerge(RequestMerge request);

    ResponseMergeList brokerMergeList(RequestMergeList request);

    ResponseCheckVersion checkVersion(RequestCheckVersion request);

    Response feedback(RequestFeedback request);

    ResponseIpZone parseIpZone(RequestIpZone request);

    ResponseHgtTable queryHgtTable(RequestHgtTable request);

    ResponseOpenAccountBrokeragesList queryOpenAccountBrokeragesList(RequestOpenAccountBrokeragesList request);

    ResponseSignedList querySignedList(RequestSignedList request);

    ResponseSignedList queryYTHList(RequestYTHList request);

    Response signBroker(RequestSign request);

    ResponseTestServerSpeed testServerSpeed(RequestTestServerSpeed request);
}
